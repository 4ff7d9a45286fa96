package com.seltador.bear.ec.main.personindex.bean;

import java.util.List;

/**
 * The personal index reply, as far as the share card reads it.
 */
public class PersonIndexBean {

    public static class ResultBean {

        public static class UserInfoBean {
            private String UserImage;
            private String Tag_QrCode;
            private String Tag_Title;
            private List<String> Tag_Msg;

            public String getUserImage() {
                return UserImage;
            }

            public String getTag_QrCode() {
                return Tag_QrCode;
            }

            public String getTag_Title() {
                return Tag_Title;
            }

            public List<String> getTag_Msg() {
                return Tag_Msg;
            }
        }
    }
}
