/*
 * Holds an exit-game message as a plain bean: a nested title and text plus a revisable flag. The
 * field names keep the same capitalised spelling as the JSON keys in the sample comment.
 */
package com.lanlevio.platfrom.model;

public class ExitGameModel {


    /**
     * Data : {"Text":"游戏内容-退出游戏","Title":"游戏内容-退出游戏"}
     * Revisable : true
     */

    private DataBean Data;
    /**
     * A primitive boolean, so it reads false until setRevisable runs.
     */
    private boolean Revisable;

    public DataBean getData() {
        return Data;
    }

    public boolean isRevisable() {
        return Revisable;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setRevisable(boolean Revisable) {
        this.Revisable = Revisable;
    }

    /**
     * Nested holder for the Title and Text strings; both stay null until set.
     */
    public static class DataBean {
        /**
         * Text : 游戏内容-退出游戏
         * Title : 游戏内容-退出游戏
         */

        private String Text;
        private String Title;

        public String getText() {
            return Text;
        }

        public String getTitle() {
            return Title;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
