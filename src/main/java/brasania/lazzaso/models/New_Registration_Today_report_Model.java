/*
 * Holds five String values for one row: retailer_id, shop_name, owner_name, contact_num and
 * done_by. There is only the full constructor, so there is no empty instance to fill through the
 * setters.
 */
package brasania.lazzaso.models;

public class New_Registration_Today_report_Model{

   /**
    * These fields are package-visible, so classes in this package can change them without the
    * setters.
    */
   String  retailer_id,shop_name,owner_name,contact_num,done_by;

   /**
    * Each value is stored as given, null included, in the order retailer_id, shop_name,
    * owner_name, contact_num, done_by.
    */
   public New_Registration_Today_report_Model(String retailer_id, String shop_name, String owner_name, String contact_num, String done_by) {
      this.retailer_id = retailer_id;
      this.shop_name = shop_name;
      this.owner_name = owner_name;
      this.contact_num = contact_num;
      this.done_by = done_by;
   }

   public String getRetailer_id() {
      return retailer_id;
   }

   public void setRetailer_id(String retailer_id) {
      this.retailer_id = retailer_id;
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

   public String getContact_num() {
      return contact_num;
   }

   public void setContact_num(String contact_num) {
      this.contact_num = contact_num;
   }

   public String getDone_by() {
      return done_by;
   }

   public void setDone_by(String done_by) {
      this.done_by = done_by;
   }

   @Override
   public String toString() {
      // Prints the fields in constructor order.
      return "New_Registration_Today_report_Model{" +
              "retailer_id='" + retailer_id + '\'' +
              ", shop_name='" + shop_name + '\'' +
              ", owner_name='" + owner_name + '\'' +
              ", contact_num='" + contact_num + '\'' +
              ", done_by='" + done_by + '\'' +
              '}';
   }
}
