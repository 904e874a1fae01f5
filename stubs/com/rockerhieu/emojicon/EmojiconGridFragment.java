// Stand-in for emojicon (com.rockerhieu.emojicon, the app's fork; not on Maven Central): the listener told which emoji was picked.
package com.rockerhieu.emojicon;

import com.rockerhieu.emojicon.emoji.Emojicon;

public class EmojiconGridFragment {
    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }
}
