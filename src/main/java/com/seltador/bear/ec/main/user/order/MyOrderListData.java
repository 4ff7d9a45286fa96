/*
 * Serializable holder for an order list: a status, a message, three paging numbers and a list of
 * orders, each with its own list of ordered items. All three classes hold only fields with getters
 * and setters, with no checks or conversions, so callers get back exactly what was set. Because
 * every nested type is Serializable, the whole tree can be serialized together, provided the List
 * implementations used are serializable as well.
 */
package com.seltador.bear.ec.main.user.order;

import java.io.Serializable;
import java.util.List;

public class MyOrderListData implements Serializable {

    /**
     * Status code and message are stored as given; nothing here interprets them.
     */
    private int status;
    private String msg;
    /**
     * NextPage, Size and EndCount are paging values kept without range checks; unset ints read as
     * 0.
     */
    private int NextPage;
    private int Size;
    private int EndCount;
    /**
     * Null until set. getResult returns the list itself, so changes made by a caller change this
     * object.
     */
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getNextPage() {
        return NextPage;
    }

    public void setNextPage(int NextPage) {
        this.NextPage = NextPage;
    }

    public int getSize() {
        return Size;
    }

    public void setSize(int Size) {
        this.Size = Size;
    }

    public int getEndCount() {
        return EndCount;
    }

    public void setEndCount(int EndCount) {
        this.EndCount = EndCount;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One order. It is a static nested class, so it can be created and serialized without an outer
     * instance.
     */
    public static class ResultBean implements Serializable {

        private String OrderTag;
        private String OrderId;
        private String OrderTime;
        /**
         * The item count is an int while the amount AllPay is kept as text; this class does no
         * parsing.
         */
        private int AllNum;
        private String AllPay;
        private String PaySign;
        private String OrderStatus;
        /**
         * This Status is a String and is separate from the outer class's int status.
         */
        private String Status;
        private List<OrderItemBean> OrderItem;

        public String getOrderTag() {
            return OrderTag;
        }

        public void setOrderTag(String OrderTag) {
            this.OrderTag = OrderTag;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public String getOrderTime() {
            return OrderTime;
        }

        public void setOrderTime(String OrderTime) {
            this.OrderTime = OrderTime;
        }

        public int getAllNum() {
            return AllNum;
        }

        public void setAllNum(int AllNum) {
            this.AllNum = AllNum;
        }

        public String getAllPay() {
            return AllPay;
        }

        public void setAllPay(String AllPay) {
            this.AllPay = AllPay;
        }

        public String getPaySign() {
            return PaySign;
        }

        public void setPaySign(String PaySign) {
            this.PaySign = PaySign;
        }

        public String getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(String OrderStatus) {
            this.OrderStatus = OrderStatus;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public List<OrderItemBean> getOrderItem() {
            return OrderItem;
        }

        public void setOrderItem(List<OrderItemBean> OrderItem) {
            this.OrderItem = OrderItem;
        }

        /**
         * One line of an order. ItemPay is an int while ItemPay_Vip is a String; this class does
         * not convert between them.
         */
        public static class OrderItemBean implements Serializable {

            private int ItemId;
            private String ItemName;
            private String ItemImages;
            private String BuyType;
            private int ItemPay;
            private String ItemPay_Vip;

            public int getItemId() {
                return ItemId;
            }

            public void setItemId(int ItemId) {
                this.ItemId = ItemId;
            }

            public String getItemName() {
                return ItemName;
            }

            public void setItemName(String ItemName) {
                this.ItemName = ItemName;
            }

            public String getItemImages() {
                return ItemImages;
            }

            public void setItemImages(String ItemImages) {
                this.ItemImages = ItemImages;
            }

            public String getBuyType() {
                return BuyType;
            }

            public void setBuyType(String BuyType) {
                this.BuyType = BuyType;
            }

            public int getItemPay() {
                return ItemPay;
            }

            public void setItemPay(int ItemPay) {
                this.ItemPay = ItemPay;
            }

            public String getItemPay_Vip() {
                return ItemPay_Vip;
            }

            public void setItemPay_Vip(String ItemPay_Vip) {
                this.ItemPay_Vip = ItemPay_Vip;
            }
        }
    }


}
