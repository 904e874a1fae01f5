/*
 * Shows phone contacts in a ListView with an invite button per row and a letter header at the
 * start of each letter group. The constructor maps the first letter of each sortKey to the index
 * of its first contact and hands that map to the QuickAlphabeticBar. getView reuses row views
 * through a tagged ViewHolder. It shows a row's header only when the row's letter differs from the
 * one above. Clicks on every invite button go to the Callback given at construction.
 */
package com.torravel.health.user.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.torravel.health.R;
import com.torravel.health.user.model.ContactFriendModel;
import com.torravel.health.user.view.widget.QuickAlphabeticBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class ContactListAdapter extends BaseAdapter implements  View.OnClickListener{
    private Context ctx;
    private LayoutInflater inflater;
    /**
     * Maps a letter to the index of the first contact with that letter; the same map is handed to
     * the alphabet bar.
     */
    private HashMap<String, Integer> alphaIndexer;
    private String[] sections;
    private List<ContactFriendModel> list;
    private int themeColor;
    private Callback mCallback;

    public  ContactListAdapter(Context ctx, List<ContactFriendModel> list, QuickAlphabeticBar bar,int themeColor,Callback callbaack){
        this.ctx=ctx;
        this.inflater=LayoutInflater.from(ctx);
        this.list=list;
        this.alphaIndexer=new HashMap<>();
        this.sections=new String[list.size()];
        this.themeColor=themeColor;
        this.mCallback=callbaack;

        for (int i = 0; i < list.size(); i++) {
            //当前汉语拼音首字母
            String currentStr = getAlpha(list.get(i).sortKey);
            // Only the first index per letter is kept, so headers and bar jumps line up only when
            // contacts with the same letter sit next to each other.
            if (!alphaIndexer.containsKey(currentStr)) {
                alphaIndexer.put(currentStr, i);
            }
        }
        Set<String> sectionLetters = alphaIndexer.keySet();
        // sectionLetters 字母的集合
        ArrayList<String> sectionList = new ArrayList<String>(sectionLetters);
        // Sorted letters: "#" sorts before A to Z because its character code is lower.
        Collections.sort(sectionList);
        sections = new String[sectionList.size()];
        sectionList.toArray(sections);
        bar.setAlphaIndexer(alphaIndexer);
    }

    /**
     * Returns the upper-cased first character of the trimmed string when it is an ASCII letter,
     * else "#". For example " li" gives "L", while "9x", "" and null all give "#".
     */
    private String getAlpha(String str) {
        if (str == null) {
            return "#";
        }
        if (str.trim().length() == 0) {
            return "#";
        }
        char c = str.trim().substring(0, 1).charAt(0);
        //正则表达式，判断首字母是否是英文字母
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c + "").matches()) {
            return (c + "").toUpperCase();
        } else {
            return "#";
        }
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder hold = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.contact_list_item, null);
            hold = new ViewHolder();
            hold.alpha = convertView.findViewById(R.id.alpha);
            hold.name = convertView.findViewById(R.id.name);
            hold.number = convertView.findViewById(R.id.number);
            hold.invitationBtn = convertView.findViewById(R.id.invitationBtn);
            // The theme color is set only when a row view is inflated, so recycled rows keep it.
            hold.invitationBtn.setTextColor(themeColor);
            convertView.setTag(hold);
        } else {
            hold = (ViewHolder) convertView.getTag();
        }
        ContactFriendModel contactFriendModel = list.get(position);
        String name = contactFriendModel.desplayName;
        String number = contactFriendModel.phoneNum;
        hold.name.setText(name);
        hold.number.setText(number);
        hold.invitationBtn.setOnClickListener(this);
        // The button carries its row position as tag, so the Callback can find the contact from
        // the clicked view.
        hold.invitationBtn.setTag(position);

        String currentAlpha = getAlpha(contactFriendModel.sortKey);
        String previewAlpha ;
        // The first row compares against " ", which getAlpha never returns, so it always shows a
        // header. For example, sort keys Anna, Alex, Bob show A on row 0, nothing on row 1 and B
        // on row 2.
        int previewPosition = position - 1;
        if (previewPosition >= 0) {
            previewAlpha = getAlpha(list.get(previewPosition).sortKey);
        } else {
            previewAlpha = " ";
        }
        if (!previewAlpha.equals(currentAlpha)) {
            hold.alpha.setVisibility(View.VISIBLE);
            hold.alpha.setText(currentAlpha);
        } else {
            hold.alpha.setVisibility(View.GONE);
        }
        return convertView;
    }
    @Override
    public void onClick(View v) {
        mCallback.click(v);
    }

    /**
     * Only removes from the list: the view is not notified and the letter index is not rebuilt.
     */
    public void remove(int position){
        list.remove(position);
    }

    private static class ViewHolder {
        TextView alpha;
        TextView name;
        TextView number;
        Button invitationBtn;
    }

    public interface Callback{
        void click(View v);
    }
}
