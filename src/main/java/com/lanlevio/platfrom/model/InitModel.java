/*
 * Models an initialisation reply as three nested beans. The top level holds code and msg; the data
 * block holds ext, game version and game url strings; the notice block holds content, title and an
 * int isclose. The classes only store values through getters and setters, and nothing here reads
 * or checks code, isclose or the version. Field names match the keys in the sample comments.
 */
package com.lanlevio.platfrom.model;

public class InitModel {


    /**
     * code : 0
     * data : {"ext":"ext","gamever":"gamever","gameurl":"gameurl","notice":{"content":"content","isclose":0,"title":"title"}}
     * msg : msg
     */

    private int code;
    /**
     * getData returns null until setData runs, so reading the notice through it needs a null check
     * at each level.
     */
    private DataBean data;
    private String msg;

    /**
     * Reads 0 until set, which equals the sample's value, so an unset code and a zero code cannot
     * be told apart.
     */
    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Nested data block; its three strings and the notice reference all start null.
     */
    public static class DataBean {
        /**
         * ext : ext
         * gamever : gamever
         * gameurl : gameurl
         * notice : {"content":"content","isclose":0,"title":"title"}
         */

        private String ext;
        private String gamever;
        private String gameurl;
        private NoticeBean notice;

        public String getExt() {
            return ext;
        }

        public String getGamever() {
            return gamever;
        }

        public String getGameurl() {
            return gameurl;
        }

        public NoticeBean getNotice() {
            return notice;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public void setGamever(String gamever) {
            this.gamever = gamever;
        }

        public void setGameurl(String gameurl) {
            this.gameurl = gameurl;
        }

        public void setNotice(NoticeBean notice) {
            this.notice = notice;
        }

        /**
         * Notice part of the data block, with content and title text and an int isclose.
         */
        public static class NoticeBean {
            /**
             * content : content
             * isclose : 0
             * title : title
             */

            private String content;
            /**
             * An int rather than a boolean. It reads 0 until set, as in the sample, and no code
             * here gives other values a meaning.
             */
            private int isclose;
            private String title;

            public String getContent() {
                return content;
            }

            public int getIsclose() {
                return isclose;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setIsclose(int isclose) {
                this.isclose = isclose;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
