/*
 * Describes one part of a recorded course as a two-level list: the part holds chapters, and each
 * chapter holds items with video length, topic count, free flag, source path, study status and a
 * playing flag. The part description, chapter name and chapter description getters turn null into
 * an empty string, so callers always get a non-null string. Item names and paths are returned as
 * stored. Only an item's playing flag and study status can be changed after loading.
 * CourseRecordChapterItem is nested directly in CourseRecordInfo, not in CourseRecordChapter,
 * despite its deeper indentation.
 */
package com.braretia.xuedu.entity;

import java.util.List;

/**
 * 录播课课程详细信息
 */

public class CourseRecordInfo {


    /**
     * courseId : 98
     * partDesc : null
     * partName : 线上课第一部分
     */

    private long courseId;
    private String partDesc;
    private String partName;
    private List<CourseRecordChapter> chapters;

    public List<CourseRecordChapter> getChapters() {
        return chapters;
    }

    public long getCourseId() {
        return courseId;
    }

    public String getPartDesc() {
        // Null becomes an empty string only in the returned value; the field itself stays null, as
        // in the sample.
        if (partDesc == null){
            return "";
        }
        return partDesc;
    }

    public String getPartName() {
        return partName;
    }



        /**
         * Static nested class, so chapters need no enclosing CourseRecordInfo instance.
         */
        public static class CourseRecordChapter {
            /**
             * chapterDesc :
             * chapterName : 第一章打仗总结
             * courseChapterId : 48
             */


            private String chapterDesc;
            private String chapterName;
            private long courseChapterId;
            private List<CourseRecordChapterItem> items;

            public String getChapterDesc() {
                // Same null-to-empty rule as the part description, applied here to both the
                // chapter description and the chapter name.
                if (chapterDesc == null){
                    return "";
                }
                return chapterDesc;
            }

            public String getChapterName() {
                if (chapterName == null){
                    return "";
                }
                return chapterName;
            }

            public long getCourseChapterId() {
                return courseChapterId;
            }

            /**
             * Returned as the same list reference, so it stays null when never filled and changes
             * made by a caller show up here.
             */
            public List<CourseRecordChapterItem> getItems() {
                return items;
            }
        }


            /**
             * Sibling of CourseRecordChapter inside CourseRecordInfo; chapters reach it through
             * their items list.
             */
            public static class CourseRecordChapterItem {
                /**
                 * courseChapterItemsId : 44
                 * courseId : 98
                 * isFree : 0
                 * itemsName : 第一课打仗
                 * studyStatus : null
                 * topics : 25
                 * videoTime : 350
                 * playing : true
                 */

                private long courseChapterItemsId;
                private long courseId;
                /**
                 * The free flag is a string, "0" in the sample, and is never interpreted in this
                 * class.
                 */
                private String isFree;
                private String itemsName;
                private String sourcePath;
                private String studyStatus;
                private int topics;
                private int videoTime;
                /**
                 * Starts false and is changed in place by setPlaying, so every holder of this same
                 * object sees the change.
                 */
                private boolean playing;

                public long getCourseChapterItemsId() {
                    return courseChapterItemsId;
                }

                public long getCourseId() {
                    return courseId;
                }

                public String getIsFree() {
                    return isFree;
                }

                public String getItemsName() {
                    return itemsName;
                }

                public String getSourcePath() {
                    return sourcePath;
                }

                public String getStudyStatus() {
                    return studyStatus;
                }

                public int getTopics() {
                    return topics;
                }

                public int getVideoTime() {
                    return videoTime;
                }

                public boolean isPlaying() {
                    return playing;
                }

                public void setPlaying(boolean playing) {
                    this.playing = playing;
                }

                /**
                 * Accepts any string including null, which matches the sample's null status.
                 */
                public void setStudyStatus(String studyStatus) {
                    this.studyStatus = studyStatus;
                }
            }
    }
