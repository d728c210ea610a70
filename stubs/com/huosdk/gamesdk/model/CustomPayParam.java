/* Stand-in for the game SDK: see HuoSdkManager. */
package com.huosdk.gamesdk.model;

public class CustomPayParam {
    private String cp_order_id;
    private int product_price;
    private String product_id;
    private String product_name;
    private String product_desc;
    private String ext;
    private RoleInfo role;

    public void setCp_order_id(String cp_order_id) {
        this.cp_order_id = cp_order_id;
    }

    public void setProduct_price(int product_price) {
        this.product_price = product_price;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_desc(String product_desc) {
        this.product_desc = product_desc;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setRole(RoleInfo role) {
        this.role = role;
    }

    @Override
    public String toString() {
        return "cp_order_id=" + cp_order_id + ", product_price=" + product_price + ", product_id=" + product_id
                + ", product_name=" + product_name + ", product_desc=" + product_desc + ", ext=" + ext
                + ", role: " + role;
    }
}
