/*
 * Holds a logic event type and a key/value map that is created on the first chained put call; it
 * has no posting methods.
 */
package com.zaltenex.newclass.message;

import java.util.HashMap;
import java.util.Map;

public class LogicMessage {
    public LogicType type;
    public Map<String, Object> ps;

    public LogicMessage(LogicType type) {
        this.type = type;
    }

    public LogicMessage put(String key, Object value) {
        if (ps == null) {
            ps = new HashMap<>();
        }
        // Null keys are skipped.
        if (key != null) ps.put(key, value);
        return this;
    }

    public Object get(String key) {
        return ps == null ? null : ps.get(key);
    }

    public static LogicMessage newMessage(LogicType type) {
        return new LogicMessage(type);
    }
}
