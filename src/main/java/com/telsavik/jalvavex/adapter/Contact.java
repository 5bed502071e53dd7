/*
 * Holds one saved post as plain mutable fields: two identifiers, title, date, category name,
 * author, image and video strings, page URL, and an image as raw bytes. DataBaseHelper fills these
 * through the setters when it reads rows, and reads them through the getters when it writes, so
 * each field lines up with one table column. Nothing is validated, and every field stays null
 * until it is set.
 */
package com.telsavik.jalvavex.adapter;

public class Contact {
    /**
     * All text fields are package-private, so code in this package can read or write them without
     * the accessors. id receives the table's row key, while PostId is the value the table keeps
     * unique.
     */
    String  id,PostId,Title,PostDate,Post_Cat_Name,Auther,Post_Image,POst_Video,Post_Url;

    /**
     * Raw image bytes for a BLOB column. The setter and the two-argument constructor keep the
     * caller's array itself, not a copy, so later changes to that array show through here.
     */
    byte[] image_bitmap;

    public Contact(String postID) {
        this.PostId = postID;
    }
    public Contact() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Sets just the two values that updateContact writes back: the key it matches on and the image
     * bytes.
     */
    public Contact(String PostId, byte[] bitmap) {
        this.PostId = PostId;
        this.image_bitmap = bitmap;
    }

    public byte[] getImage_bitmap() {
        return image_bitmap;
    }

    public void setImage_bitmap(byte[] image_bitmap) {
        this.image_bitmap = image_bitmap;
    }

    public String getPostId() {
        return PostId;
    }

    public void setPostId(String postId) {
        PostId = postId;
    }

    public String getPost_Url() {
        return Post_Url;
    }

    public void setPost_Url(String post_Url) {
        Post_Url = post_Url;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getPostDate() {
        return PostDate;
    }

    public void setPostDate(String postDate) {
        PostDate = postDate;
    }

    public String getPost_Cat_Name() {
        return Post_Cat_Name;
    }

    public void setPost_Cat_Name(String post_Cat_Name) {
        Post_Cat_Name = post_Cat_Name;
    }

    public String getAuther() {
        return Auther;
    }

    public void setAuther(String auther) {
        Auther = auther;
    }

    public String getPost_Image() {
        return Post_Image;
    }

    public void setPost_Image(String post_Image) {
        Post_Image = post_Image;
    }

    public String getPOst_Video() {
        return POst_Video;
    }

    public void setPOst_Video(String POst_Video) {
        this.POst_Video = POst_Video;
    }

    /**
     * Sets every text field at once; the image bytes stay null.
     */
    public Contact(String id, String postId, String title, String postDate, String post_Cat_Name, String auther, String post_Image, String POst_Video, String post_Url) {
        this.id = id;
        this.PostId = postId;
        this.Title = title;
        this.PostDate = postDate;
        this.Post_Cat_Name = post_Cat_Name;
        this.Auther = auther;
        this.Post_Image = post_Image;
        this.POst_Video = POst_Video;
        this.Post_Url = post_Url;
    }
}
