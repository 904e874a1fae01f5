// Stand-in for the Hyphenate chat SDK (com.hyphenate; a chat service that is not rebuilt): a message's content.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
