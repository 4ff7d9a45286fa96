/*
 * The reply's rows are nested two levels deep: ResultBeanXXXXX carries the NameText1 list, and
 * each NameText1Bean is one title and text pair. Both are static classes, so each can be built on
 * its own.
 */
package com.seltador.bear.ec.main.index.name;

import java.util.List;

/**
 * Reply of /name_score as far as it is read into beans: the NameText1 rows (title and text).
 */
public class NameEntity {

    public static class ResultBeanXXXXX {
        /**
         * The list has no initializer, so it is null until setNameText1 runs and must be checked
         * before iterating.
         */
        private List<NameText1Bean> NameText1;

        public List<NameText1Bean> getNameText1() {
            return NameText1;
        }

        public void setNameText1(List<NameText1Bean> NameText1) {
            this.NameText1 = NameText1;
        }

        public static class NameText1Bean {
            private String NameTitle;
            private String NameMsg;

            public String getNameTitle() {
                return NameTitle;
            }

            public void setNameTitle(String NameTitle) {
                this.NameTitle = NameTitle;
            }

            public String getNameMsg() {
                return NameMsg;
            }

            public void setNameMsg(String NameMsg) {
                this.NameMsg = NameMsg;
            }
        }
    }
}
