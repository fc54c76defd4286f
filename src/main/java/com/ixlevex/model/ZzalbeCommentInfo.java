/*
 * Holds a photo-post comment's id, text and registration time next to its writer's UserInfo
 * fields. Equality and hashing chain onto UserInfo's, so two comments match only when the writer
 * fields match as well.
 */
package com.ixlevex.model;

/**
 * A comment on a photo post, together with the user who wrote it.
 */
public class ZzalbeCommentInfo extends UserInfo {
    private int comment_id;
    private String comment = "";
    private String regtime = "";

    public ZzalbeCommentInfo() {
    }

    public int getComment_id() {
        return comment_id;
    }

    public String getComment() {
        return comment;
    }

    public String getRegtime() {
        return regtime;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        ZzalbeCommentInfo other = (ZzalbeCommentInfo) o;
        return comment_id == other.comment_id
                && same(comment, other.comment)
                && same(regtime, other.regtime);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Continues UserInfo's 31-multiplier chain, so a change to any writer field also changes
        // this hash.
        result = result * 31 + comment_id;
        result = result * 31 + hash(comment);
        result = result * 31 + hash(regtime);
        return result;
    }
}
