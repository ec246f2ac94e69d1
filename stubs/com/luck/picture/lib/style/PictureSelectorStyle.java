/*
 * Stand-in for the PictureSelector photo picker, which is not served (see
 * com.luck.picture.lib.basic.PictureSelector): the picker's look.
 */
package com.luck.picture.lib.style;

public class PictureSelectorStyle {
    private SelectMainStyle selectMainStyle = new SelectMainStyle();

    public SelectMainStyle getSelectMainStyle() {
        return selectMainStyle;
    }

    public void setSelectMainStyle(SelectMainStyle selectMainStyle) {
        this.selectMainStyle = selectMainStyle;
    }
}
