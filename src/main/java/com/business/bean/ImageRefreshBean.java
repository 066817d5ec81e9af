package com.business.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of RefreshImageApi (Native/Course/getOssReadPath): the readable paths of the sent image
 * paths, in the order they were sent.
 */
public class ImageRefreshBean implements Serializable {
    private List<String> path;

    public List<String> getPath() {
        return path;
    }

    public void setPath(List<String> path) {
        this.path = path;
    }
}
