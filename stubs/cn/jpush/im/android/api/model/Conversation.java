/*
 * Stand-in for the JMessage IM SDK (a small in-process IM, see InProcessIm): a single conversation of one
 * user with another, holding their messages oldest first.
 */
package cn.jpush.im.android.api.model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Conversation {

    private final UserInfo targetUser;
    private final List<Message> messages = new ArrayList<>();

    Conversation(UserInfo targetUser) {
        this.targetUser = targetUser;
    }

    /** The logged-in user's conversation with userName, made when there is none; null when nobody is logged in. */
    public static Conversation createSingleConversation(String userName) {
        UserInfo myInfo = InProcessIm.myInfo();
        if (myInfo == null) {
            return null;
        }
        return InProcessIm.conversation(myInfo.getUserName(), userName, true);
    }

    /** Oldest first. */
    public List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** The other user's UserInfo. */
    public Object getTargetInfo() {
        return targetUser;
    }

    /** The IM keeps no avatars, so this names a file that does not exist. */
    public File getAvatarFile() {
        return new File("avatar", targetUser.getUserName());
    }

    void add(Message message) {
        messages.add(message);
    }
}
