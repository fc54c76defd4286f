/*
 * Adds a topic's id, text and registration time to the poster's UserInfo fields, and extends
 * equals and hashCode so that both the user part and the topic part must match.
 */
package com.ixlevex.model;

/**
 * A talk topic, together with the user who posted it.
 */
public class TopicInfo extends UserInfo {
    private int id;
    private String text = "";
    private String regtime = "";

    public TopicInfo() {
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getRegtime() {
        return regtime;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // The cast cannot fail here, because UserInfo.equals returns false unless o has exactly
        // this runtime class.
        TopicInfo other = (TopicInfo) o;
        return id == other.id
                && same(text, other.text)
                && same(regtime, other.regtime);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + id;
        result = result * 31 + hash(text);
        result = result * 31 + hash(regtime);
        return result;
    }
}
