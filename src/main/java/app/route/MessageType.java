package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum MessageType {
    MESSAGE;
    
    /**
     * The key is the literal "message", so a second constant would overwrite this entry.
     */
    public static final HashMap BY_NAME = new HashMap();

    static {
        for (MessageType messageType : EnumSet.allOf(MessageType.class)) {
            BY_NAME.put("message", messageType);
        }
    }

    private MessageType() {
    }
}
