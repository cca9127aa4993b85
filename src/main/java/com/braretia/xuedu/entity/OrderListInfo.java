/*
 * Carries one page of a paged order list: the current page, page count, page size, total count and
 * the order records on that page. Each record is an OrderInfo, which can be written to an Android
 * Parcel and rebuilt from it so it can be passed between components; the page wrapper itself is
 * not parcelable. Writing and reading walk the seven record fields in the same fixed order, and
 * that shared order is what lets a record survive the round trip.
 */
package com.braretia.xuedu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述：订单列表信息
 */
public class OrderListInfo {

    /**
     * records
     * total 总条数
     * size 每页条数
     * current 当前页
     * pages 总页码
     */

    private int current;
    private int pages;
    /**
     * Null until set; the setter keeps the list reference it is given rather than copying it.
     */
    private List<OrderInfo> records;
    private int size;
    private int total;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<OrderInfo> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<OrderInfo> records) {
        this.records = records;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One order row in the list, holding only the few fields a list entry needs, including a
     * picture URL that the detail entity does not have.
     */
    public static class OrderInfo implements Parcelable {

        /**
         * id
         * orderNo
         * orderStatus 订单状态
         * totalAmount
         * goodsId 商品id
         */

        private long id;
        private String orderNo;
        private String orderStatus;
        private String totalAmount;
        private String coursePicUrl;
        private long goodsId;
        private String goodsName;

        /**
         * Reads the fields in exactly the order writeToParcel writes them: id, order number,
         * status, amount, goods id, goods name, picture URL. Adding or moving a field means
         * changing both methods the same way, or every later value lands in the wrong field.
         */
        protected OrderInfo(Parcel in) {
            id = in.readLong();
            orderNo = in.readString();
            orderStatus = in.readString();
            totalAmount = in.readString();
            goodsId = in.readLong();
            goodsName = in.readString();
            coursePicUrl = in.readString();
        }

        /**
         * Used by the Parcelable machinery to rebuild records; newArray only allocates an empty
         * array of the asked size.
         */
        public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
            @Override
            public OrderInfo createFromParcel(Parcel in) {
                return new OrderInfo(in);
            }

            @Override
            public OrderInfo[] newArray(int size) {
                return new OrderInfo[size];
            }
        };

        public String getCoursePicUrl() {
            return coursePicUrl;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public long getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        /**
         * The only setter on a record, so status is the one value that can be changed on an entry
         * already in the list.
         */
        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The two longs and five strings go out in the same order the parcel constructor reads
            // them back.
            dest.writeLong(id);
            dest.writeString(orderNo);
            dest.writeString(orderStatus);
            dest.writeString(totalAmount);
            dest.writeLong(goodsId);
            dest.writeString(goodsName);
            dest.writeString(coursePicUrl);
        }
    }
}
