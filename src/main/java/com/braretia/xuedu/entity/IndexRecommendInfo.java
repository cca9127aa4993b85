/*
 * Groups three lists: banners, live courses and recommended courses, the last two using the
 * CourseListInfo shape. Each list is stored and returned as the same reference, so a caller
 * changing one changes this object.
 */
package com.braretia.xuedu.entity;

import java.util.List;

/**
 * 首页推荐数据
 */

public class IndexRecommendInfo {

    private List<BannerData> bannerData;
    private List<CourseListInfo> liveData;
    private List<CourseListInfo> recommentCourseData;

    public List<BannerData> getBannerData() {
        return bannerData;
    }

    public List<CourseListInfo> getLiveData() {
        return liveData;
    }

    public List<CourseListInfo> getRecommentCourseData() {
        return recommentCourseData;
    }

    public void setBannerData(List<BannerData> bannerData) {
        this.bannerData = bannerData;
    }

    public void setLiveData(List<CourseListInfo> liveData) {
        this.liveData = liveData;
    }

    public void setRecommentCourseData(List<CourseListInfo> recommentCourseData) {
        this.recommentCourseData = recommentCourseData;
    }

    public static class BannerData {

        private String image;

        /**
         * The getter name differs from the field: the field is image but is read through
         * getImageUrl.
         */
        public String getImageUrl() {
                return image;
        }
    }
}
