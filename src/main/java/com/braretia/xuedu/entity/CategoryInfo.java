/*
 * Holds one top-level category name with its list of subcategory entries. Each entry carries an
 * id, a name and two boolean flags, select and add, that callers can toggle. Entries compare equal
 * by id alone. So sets, maps and list lookups such as contains or indexOf treat two entries with
 * the same id as one, even when their names or flags differ.
 */
package com.braretia.xuedu.entity;

import java.util.List;
import java.util.Objects;

/**
 * 分类信息
 */

public class CategoryInfo {


    /**
     * categoryName : 四川
     * categoryVOS : [{"categoryName":"专科提前批","categoryId":75,"select":false},{"categoryName":"专科提前批[文史类]","categoryId":76,"select":false},{"categoryName":"专科提前批[理工类]","categoryId":77,"select":false},{"categoryName":"省市统考","categoryId":78,"select":false},{"categoryName":"省市统考[文史类]","categoryId":79,"select":false},{"categoryName":"省市统考[理工类]","categoryId":80,"select":false},{"categoryName":"专升本","categoryId":81,"select":false},{"categoryName":"专升本[文史类]","categoryId":82,"select":false},{"categoryName":"专升本[理工类]","categoryId":83,"select":false},{"categoryName":"单招","categoryId":117,"select":false},{"categoryName":"单招[文史类]","categoryId":118,"select":false},{"categoryName":"单招[理工类]","categoryId":119,"select":false},{"categoryName":"对口高考","categoryId":120,"select":false},{"categoryName":"对口高考[理工类]","categoryId":121,"select":false},{"categoryName":"对口高考[文史类]","categoryId":122,"select":false}]
     */

    private String categoryName;
    /**
     * Only read through the getter; nothing in this class assigns it, so it stays null unless the
     * field is written from outside.
     */
    private List<CategoryVOS> categoryVOS;

    public String getCategoryName() {
        return categoryName;
    }

    public List<CategoryVOS> getCategoryVOS() {
        return categoryVOS;
    }

    public static class CategoryVOS {
        /**
         * categoryName : 专科提前批
         * categoryId : 75
         * select : false
         */

        private String categoryName;
        private long categoryId;
        private boolean select;
        /**
         * Not among the sample keys above; it starts false and changes only through setAdd.
         */
        private boolean add;

        public boolean isAdd() {
            return add;
        }

        public void setAdd(boolean add) {
            this.add = add;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public long getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        @Override
        public String toString() {
            // Prints only the name, so two entries that differ just in id or flags look the same
            // in logs.
            return "CategoryVOS{" +
                    "categoryName='" + categoryName + '\'' +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            CategoryVOS that = (CategoryVOS) o;
            // Identity is the id alone: the name and the select and add flags are ignored, so
            // toggling a flag never changes equality or the hash.
            return categoryId == that.categoryId;
        }

        @Override
        public int hashCode() {

            // Hashes the same single field that equals compares, which keeps the equals/hashCode
            // contract; for example, two entries with id 75 share a hash whatever their names.
            return Objects.hash(categoryId);
        }
    }
}
