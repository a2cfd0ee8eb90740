package com.telrivex.artproject.api.model;

/**
 * One entry of the attachment menu: a label and the drawable resource id shown next to it.
 */
public class AttachmentList {

    String name;
    int resource_id;

    public AttachmentList(String name, int resource_id) {
        this.name = name;
        this.resource_id = resource_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }
}
