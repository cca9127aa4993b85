/*
 * Three-level selection tree: a top entry with id and name holds colleges, and each college holds
 * majors with their own id and name. Callers walk getColleges, then getMajors on each college.
 * Either list stays null if never filled. Both nested classes are static, so they exist without an
 * outer instance.
 */
package com.braretia.xuedu.entity;

import java.util.List;

/**
 * 分类选择用的实体
 */

public class CoursePackageType {

    /**
     * colleges : [{"id":49,"majors":[{"id":42,"name":"临床"},{"id":43,"name":"护理"},{"id":44,"name":"中药制药技术"},{"id":45,"name":"药品生产technology"}],"name":"内江卫生与健康职业学院"}]
     * id : 14
     * name : 甘肃
     */

    private List<College> colleges;
    private long id;
    private String name;

    public static class College{
        /**
         * id : 49
         * majors : [{"id":42,"name":"临床"},{"id":43,"name":"护理"},{"id":44,"name":"中药制药技术"},{"id":45,"name":"药品生产technology"}]
         * name : 内江卫生与健康职业学院
         */

        private long id;
        private String name;
        private List<Major> majors;

        public long getId() {
            return id;
        }

        public List<Major> getMajors() {
            return majors;
        }

        public String getName() {
            return name;
        }

    }
    /**
     * Leaf of the tree: an id and a name with no further nesting.
     */
    public static class Major{

        /**
         * id : 42
         * name : 临床
         */

        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public List<College> getColleges() {
        return colleges;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
