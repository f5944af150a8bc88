/*
 * Maps a JSON reply shaped as message, then data, then a result array onto nested Gson classes.
 * Message holds the success value and Data, Data holds the list, and each Result is one flat
 * record of values for a piece of content. Every key is bound through @SerializedName, so Java
 * names may differ from the JSON keys. Every field is marked @Expose, so it still loads when Gson
 * is built to skip unannotated fields. All leaf values are kept as strings and nothing is parsed
 * or checked here; callers reach records through getMessage().getData().getResult(), and each step
 * is null when the reply omits that level.
 */
package com.rsa.digitalguru.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WatchVideoResponseModel implements Serializable {

    /**
     * Top-level "message" object; it stays null when the reply lacks that key.
     */
    @SerializedName("message")
    @Expose
    private Message message;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    /**
     * Non-static inner class, so an instance made in code needs an enclosing
     * WatchVideoResponseModel, as in outer.new Message().
     */
    public class Message {

        @SerializedName("data")
        @Expose
        private Data data;
        /**
         * Raw text of the "success" key, not a boolean, so callers compare it as a string.
         */
        @SerializedName("success")
        @Expose
        private String success;

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        /**
         * Wrapper whose only content is the "result" array.
         */
        public class Data {

            @SerializedName("result")
            @Expose
            private List<Result> result = null;

            public List<Result> getResult() {
                return result;
            }

            public void setResult(List<Result> result) {
                this.result = result;
            }

            /**
             * One record per array element; its fields map keys one to one, with no defaults other
             * than null.
             */
            public class Result {

                /**
                 * parent_id, child_id, cont_lang and tab_id keep snake_case Java names, which is
                 * why their accessors are getParent_id and similar rather than camel case.
                 */
                @SerializedName("parent_id")
                @Expose
                private String parent_id;

                @SerializedName("child_id")
                @Expose
                private String child_id;
                /**
                 * Kept as the server sends it; a JSON number or boolean arrives here as its text.
                 */
                @SerializedName("completed")
                @Expose
                private String completed;
                /**
                 * The three dates are raw strings, with no parsing or time zone handling here.
                 */
                @SerializedName("completed_date")
                @Expose
                private String completedDate;
                @SerializedName("created_date")
                @Expose
                private String createdDate;
                @SerializedName("modified_date")
                @Expose
                private String modifiedDate;
                /**
                 * The ids from here down link the record to user, subject, schedule course,
                 * course, dmode, session, session_pro and content; all are strings even when the
                 * server sends numbers, because Gson reads a JSON number into a String field as
                 * its text.
                 */
                @SerializedName("user_id")
                @Expose
                private String userId;
                @SerializedName("subject_id")
                @Expose
                private String subjectId;
                @SerializedName("schedule_course_id")
                @Expose
                private String scheduleCourseId;
                @SerializedName("course_id")
                @Expose
                private String courseId;
                @SerializedName("dmode_id")
                @Expose
                private String dmodeId;
                @SerializedName("session_id")
                @Expose
                private String sessionId;
                @SerializedName("session_pro_id")
                @Expose
                private String sessionProId;
                @SerializedName("content_id")
                @Expose
                private String contentId;
                @SerializedName("content_status")
                @Expose
                private String contentStatus;
                /**
                 * Stored as sent; the matching file_name field is declared further down, after its
                 * accessors, which does not change how Gson binds it.
                 */
                @SerializedName("file_type")
                @Expose
                private String fileType;

                @SerializedName("cont_lang")
                @Expose
                private String cont_lang;

                /**
                 * Carried as text like the rest; nothing in this class changes it except
                 * setSyncStatus.
                 */
                @SerializedName("sync_status")
                @Expose
                private String syncStatus;

                @SerializedName("tab_id")
                @Expose
                private String tab_id;

                /**
                 * These accessors sit above the fileName field; Java resolves the field regardless
                 * of declaration order.
                 */
                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                @SerializedName("file_name")
                @Expose
                private String fileName;

                /**
                 * Page counts arrive as strings, so arithmetic on them needs Integer.parseInt,
                 * which throws NumberFormatException for null or non-numeric text.
                 */
                @SerializedName("page_readed")
                @Expose
                private String pageReaded;
                @SerializedName("total_page")
                @Expose
                private String totalPage;
                /**
                 * Time values are stored verbatim; this class implies no unit and converts
                 * nothing.
                 */
                @SerializedName("time_spend")
                @Expose
                private String timeSpend;
                @SerializedName("total_duration")
                @Expose
                private String totalDuration;

                /**
                 * Plain getters and setters follow for every field; none trims or validates, so a
                 * setter can store null and a getter returns exactly what Gson or a setter put
                 * there.
                 */
                public String getParent_id() {
                    return parent_id;
                }

                public void setParent_id(String parent_id) {
                    this.parent_id = parent_id;
                }

                public String getTab_id() {
                    return tab_id;
                }

                public void setTab_id(String tab_id) {
                    this.tab_id = tab_id;
                }

                public String getCont_lang() {
                    return cont_lang;
                }

                public void setCont_lang(String cont_lang) {
                    this.cont_lang = cont_lang;
                }

                public String getSyncStatus() {
                    return syncStatus;
                }

                public void setSyncStatus(String syncStatus) {
                    this.syncStatus = syncStatus;
                }

                public String getChild_id() {
                    return child_id;
                }

                public void setChild_id(String child_id) {
                    this.child_id = child_id;
                }

                public String getCompleted() {
                    return completed;
                }

                public void setCompleted(String completed) {
                    this.completed = completed;
                }

                public String getCompletedDate() {
                    return completedDate;
                }

                public void setCompletedDate(String completedDate) {
                    this.completedDate = completedDate;
                }

                public String getCreatedDate() {
                    return createdDate;
                }

                public void setCreatedDate(String createdDate) {
                    this.createdDate = createdDate;
                }

                public String getModifiedDate() {
                    return modifiedDate;
                }

                public void setModifiedDate(String modifiedDate) {
                    this.modifiedDate = modifiedDate;
                }

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public String getSubjectId() {
                    return subjectId;
                }

                public void setSubjectId(String subjectId) {
                    this.subjectId = subjectId;
                }

                public String getScheduleCourseId() {
                    return scheduleCourseId;
                }

                public void setScheduleCourseId(String scheduleCourseId) {
                    this.scheduleCourseId = scheduleCourseId;
                }

                public String getCourseId() {
                    return courseId;
                }

                public void setCourseId(String courseId) {
                    this.courseId = courseId;
                }

                public String getDmodeId() {
                    return dmodeId;
                }

                public void setDmodeId(String dmodeId) {
                    this.dmodeId = dmodeId;
                }

                public String getSessionId() {
                    return sessionId;
                }

                public void setSessionId(String sessionId) {
                    this.sessionId = sessionId;
                }

                public String getSessionProId() {
                    return sessionProId;
                }

                public void setSessionProId(String sessionProId) {
                    this.sessionProId = sessionProId;
                }

                public String getContentId() {
                    return contentId;
                }

                public void setContentId(String contentId) {
                    this.contentId = contentId;
                }

                public String getContentStatus() {
                    return contentStatus;
                }

                public void setContentStatus(String contentStatus) {
                    this.contentStatus = contentStatus;
                }

                public String getFileType() {
                    return fileType;
                }

                public void setFileType(String fileType) {
                    this.fileType = fileType;
                }

                public String getPageReaded() {
                    return pageReaded;
                }

                public void setPageReaded(String pageReaded) {
                    this.pageReaded = pageReaded;
                }

                public String getTotalPage() {
                    return totalPage;
                }

                public void setTotalPage(String totalPage) {
                    this.totalPage = totalPage;
                }

                public String getTimeSpend() {
                    return timeSpend;
                }

                public void setTimeSpend(String timeSpend) {
                    this.timeSpend = timeSpend;
                }

                public String getTotalDuration() {
                    return totalDuration;
                }

                public void setTotalDuration(String totalDuration) {
                    this.totalDuration = totalDuration;
                }

            }
        }
    }

}
