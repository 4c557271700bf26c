/*
 * Holds the user's orders as a list of flat beans. Each bean has string fields for ids, names,
 * picture and price, plus two int codes, modality and status; no field is validated or converted.
 */
package selvador.zhijienet.model;

import java.util.List;

/**
 * The user's course orders.
 */
public class QueryOrderListModel {
    /**
     * Null until set or filled from a reply.
     */
    private List<MyOrderListBean> myOrderList;

    public List<MyOrderListBean> getMyOrderList() {
        return myOrderList;
    }

    public void setMyOrderList(List<MyOrderListBean> myOrderList) {
        this.myOrderList = myOrderList;
    }

    /**
     * Each bean stays mutable, so any setter may be called after parsing.
     */
    public static class MyOrderListBean {
        private String uuid;
        private String goodsName;
        private String name;
        private String curPic;
        /**
         * The sale price is a string, so any arithmetic needs the caller to parse it.
         */
        private String salePrice;
        /**
         * modality and status read 0 when unset, and this class gives them no meaning.
         */
        private int modality;
        private int status;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCurPic() {
            return curPic;
        }

        public void setCurPic(String curPic) {
            this.curPic = curPic;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public int getModality() {
            return modality;
        }

        public void setModality(int modality) {
            this.modality = modality;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
