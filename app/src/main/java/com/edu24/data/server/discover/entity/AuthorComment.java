/*
 * One comment on an author: its text, the writer's name, creation time, face URL, a star value and
 * a reply text.
 */
package com.edu24.data.server.discover.entity;

import java.io.Serializable;

public class AuthorComment implements Serializable {
    public String content;
    public String userName;
    public long createDate;
    public String faceUrl;
    public int star;
    public String replyContent;
}
