package com.telrobex.chat.solve.item;

import com.telrobex.chat.model.ImageOrigin;

public class ImageSizer {
    // Wide images take maxWidth, tall ones maxHeight, as width; height keeps the aspect ratio
    public static int[] computeSize(int maxWidth, int maxHeight, ImageOrigin origin) {
        int[] size = new int[2];
        if (origin!=null && !origin.isEmpty()) {
            int iw = origin.getWidth();
            int ih = origin.getHeight();
            size[0] = iw>ih ? maxWidth : maxHeight;
            // Height scales by the image's ratio: a 400x200 image with maxWidth 300 gives 300x150.
            // A null or empty origin gives 0x0.
            size[1] = (int)(ih*1f/iw*size[0]);
        }
        return size;
    }
}
