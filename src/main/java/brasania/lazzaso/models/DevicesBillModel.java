/*
 * Carries one order record: the nine-argument constructor fills every field, the getters and
 * setters read or replace them, and toString renders them all on one bracketed line. The fields
 * are public as well as wrapped by accessors, so direct assignment and the setters change the same
 * state. Every value, including amounts and coordinates, is kept as a String with no parsing or
 * checks.
 */
package brasania.lazzaso.models;

public class DevicesBillModel {
        public String guId;
        public String retailerId;
        public String latitude;
        public String longitude;
        public String orderDate;
        public String orderData;
        /**
         * cash and chequeAmount are plain text. Any sum or comparison must parse them first, and
         * this class accepts values that are not numbers.
         */
        public String cash;
        public String chequeNumber;
        public String chequeAmount;
        /**
         * This is the only constructor, so an instance can't be made without supplying all nine
         * values. Every parameter is a String, so passing them out of order compiles and silently
         * stores values in the wrong fields.
         */
        public DevicesBillModel(String guId, String retailerId, String latitude, String longitude, String orderDate, String orderData, String cash, String chequeNumber, String chequeAmount) {
            this.guId = guId;
            this.retailerId = retailerId;
            this.latitude = latitude;
            this.longitude = longitude;
            this.orderDate = orderDate;
            this.orderData = orderData;
            this.cash = cash;
            this.chequeNumber = chequeNumber;
            this.chequeAmount = chequeAmount;
        }

        public String getGuId() {
            return guId;
        }

        public void setGuId(String guId) {
            this.guId = guId;
        }

        public String getRetailerId() {
            return retailerId;
        }

        public void setRetailerId(String retailerId) {
            this.retailerId = retailerId;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public String getOrderData() {
            return orderData;
        }

        public void setOrderData(String orderData) {
            this.orderData = orderData;
        }

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public String getChequeNumber() {
            return chequeNumber;
        }

        public void setChequeNumber(String chequeNumber) {
            this.chequeNumber = chequeNumber;
        }

        public String getChequeAmount() {
            return chequeAmount;
        }

        public void setChequeAmount(String chequeAmount) {
            this.chequeAmount = chequeAmount;
        }

        /**
         * Fields print unquoted, so a null field and the literal text null look the same, for
         * example cash=null.
         */
        @Override
        public String toString() {
            return
                    "DevicesBillModel [" +
                            "guId=" + guId +
                            ", retailerId=" + retailerId +
                            ", latitude=" + latitude +
                            ", longitude=" + longitude +
                            ", orderDate=" + orderDate +
                            ", orderData=" + orderData +
                            ", cash=" + cash +
                            ", chequeNumber=" + chequeNumber +
                            ", chequeAmount=" + chequeAmount +
                            "]";
        }
    }
