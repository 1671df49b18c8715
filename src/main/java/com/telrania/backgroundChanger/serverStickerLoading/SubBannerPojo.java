/*
 * Plain holder for one banner entry: a name, a change tag, an image and a product id. All four
 * have setters; changeTag alone has no getter, so it cannot be read back from this class.
 */
package com.telrania.backgroundChanger.serverStickerLoading;

public class SubBannerPojo {

    private String name;
    private String changeTag;
    private String image;
    private String productId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChangeTag(String changeTag) {
        this.changeTag = changeTag;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
