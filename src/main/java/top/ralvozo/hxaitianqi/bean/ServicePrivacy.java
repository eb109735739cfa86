package top.ralvozo.hxaitianqi.bean;

/**
 * Terms of service and privacy, shown in the first-start dialog.
 */
public class ServicePrivacy {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The terms as HTML text.
     */
    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
