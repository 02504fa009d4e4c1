/*
 * Holds one converted-shop entry as five Strings: shop name, owner, contact number, and the
 * registered and converted dates. It is filled by the five-argument constructor or by setters
 * after the empty constructor. Nothing here compares the two dates or checks their format; both
 * stay as the caller's text.
 */
package brasania.lazzaso.models;

public class ConversionModel {
    /**
     * These fields are package-private, so classes in this package may set them without calling
     * the setters.
     */
    String shop_name, owner_name, contact_no, registered_date, converted_date;

    /**
     * Every field stays null until assigned.
     */
    public ConversionModel() {
    }

    public ConversionModel(String shop_name, String owner_name, String contact_no, String registered_date, String converted_date) {
        this.shop_name = shop_name;
        this.owner_name = owner_name;
        this.contact_no = contact_no;
        this.registered_date = registered_date;
        this.converted_date = converted_date;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getContact_no() {
        return contact_no;
    }

    public void setContact_no(String contact_no) {
        this.contact_no = contact_no;
    }

    public String getRegistered_date() {
        return registered_date;
    }

    public void setRegistered_date(String registered_date) {
        this.registered_date = registered_date;
    }

    public String getConverted_date() {
        return converted_date;
    }

    public void setConverted_date(String converted_date) {
        this.converted_date = converted_date;
    }

    /**
     * Prints all five fields in declaration order, each value quoted.
     */
    @Override
    public String toString() {
        return "ConversionModel{" +
                "shop_name='" + shop_name + '\'' +
                ", owner_name='" + owner_name + '\'' +
                ", contact_no='" + contact_no + '\'' +
                ", registered_date='" + registered_date + '\'' +
                ", converted_date='" + converted_date + '\'' +
                '}';
    }
}
