// Stand-in for ImagePicker 0.6.1 (com.lzy.imagepicker), which Maven Central does not serve: the
// folder of images that ImageDataSource reports.
package com.lzy.imagepicker.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageFolder implements Serializable {

    public String name;
    public String path;
    public ImageItem cover;
    public ArrayList<ImageItem> images;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageFolder)) {
            return false;
        }
        ImageFolder other = (ImageFolder) o;
        return path != null && path.equalsIgnoreCase(other.path) && name != null && name.equalsIgnoreCase(other.name);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
