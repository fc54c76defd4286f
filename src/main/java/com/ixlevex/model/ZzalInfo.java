/*
 * Adds a photo post's content, images, counters and flags to the writer's UserInfo fields.
 * getThumbImage picks which image a view shows at a given position, falling back to the single
 * cover image when the post lists none. Fields without @Json are read under their own names, such
 * as "zzalbe_id" and "profile_video_url", while the two profile flags use the explicit keys.
 * equals and hashCode extend UserInfo's, so the post fields and the writer fields must all match.
 */
package com.ixlevex.model;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

/**
 * A photo post ("zzalbe") together with the user who wrote it.
 */
public class ZzalInfo extends UserInfo {
    private int zzalbe_id;
    private String title = "";
    private String content = "";
    /** The cover image shown in lists. */
    private String image = "";
    /** Every image of the post, in order; the detail header shows up to six. */
    private List<String> images = new ArrayList<>();
    private String regtime = "";
    private int category;
    @Json(name = "is_profile_image")
    private int _profile_image;
    @Json(name = "is_profile_video")
    private int _profile_video;
    private String profile_video_url = "";
    private int hits;
    private int recommends;
    private int comments;
    private int event;
    private int event_point;
    private int online;

    public ZzalInfo() {
    }

    public int getZzalbe_id() {
        return zzalbe_id;
    }

    public void setZzalbe_id(int zzalbe_id) {
        this.zzalbe_id = zzalbe_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * URL of the index-th image, or "" when the post has fewer images (the view then hides). A
     * post that lists no images shows its cover as the first one.
     */
    public String getThumbImage(int index) {
        // index must not be negative: with a non-null list, -1 passes the size check and get
        // throws. For images ["a", "b"], index 1 gives "b" and index 2 falls through to the checks
        // below. A null entry in the list gives "".
        if (images != null && index < images.size()) {
            String url = images.get(index);
            return url != null ? url : "";
        }
        // The cover is used only for index 0, and only when the list is null or empty. Once the
        // list has any entry, this method never returns the cover, and a null cover also ends in
        // "".
        if (index == 0 && (images == null || images.isEmpty()) && image != null) {
            return image;
        }
        return "";
    }

    public String getRegtime() {
        return regtime;
    }

    public void setRegtime(String regtime) {
        this.regtime = regtime;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int get_profile_image() {
        return _profile_image;
    }

    public void set_profile_image(int _profile_image) {
        this._profile_image = _profile_image;
    }

    public int get_profile_video() {
        return _profile_video;
    }

    public void set_profile_video(int _profile_video) {
        this._profile_video = _profile_video;
    }

    public String getProfile_video_url() {
        return profile_video_url;
    }

    public void setProfile_video_url(String profile_video_url) {
        this.profile_video_url = profile_video_url;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public int getRecommends() {
        return recommends;
    }

    public void setRecommends(int recommends) {
        this.recommends = recommends;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public int getEvent_point() {
        return event_point;
    }

    public void setEvent_point(int event_point) {
        this.event_point = event_point;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // The cast cannot fail, because UserInfo.equals only gets past its class check for objects
        // of exactly the same runtime class.
        ZzalInfo other = (ZzalInfo) o;
        // images are compared through List.equals, element by element in order, so the same URLs
        // in a different order make two posts unequal.
        return zzalbe_id == other.zzalbe_id
                && same(title, other.title)
                && same(content, other.content)
                && same(image, other.image)
                && same(images, other.images)
                && same(regtime, other.regtime)
                && category == other.category
                && _profile_image == other._profile_image
                && _profile_video == other._profile_video
                && same(profile_video_url, other.profile_video_url)
                && hits == other.hits
                && recommends == other.recommends
                && comments == other.comments
                && event == other.event
                && event_point == other.event_point
                && online == other.online;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Continues the chain from UserInfo.hashCode. images contributes List.hashCode, which
        // depends on order just as equals does.
        result = result * 31 + zzalbe_id;
        result = result * 31 + hash(title);
        result = result * 31 + hash(content);
        result = result * 31 + hash(image);
        result = result * 31 + hash(images);
        result = result * 31 + hash(regtime);
        result = result * 31 + category;
        result = result * 31 + _profile_image;
        result = result * 31 + _profile_video;
        result = result * 31 + hash(profile_video_url);
        result = result * 31 + hits;
        result = result * 31 + recommends;
        result = result * 31 + comments;
        result = result * 31 + event;
        result = result * 31 + event_point;
        result = result * 31 + online;
        return result;
    }
}
