/*
 * Holds eight String values: contact_no, owner_name, retailer_id, shop_name, total_visits,
 * visit_count, done_by_user and done__supervisor. There is no no-argument constructor, so every
 * instance comes from the full constructor. All values stay as unparsed text.
 */
package brasania.lazzaso.models;

public class New_Outlet_visit_Report_Model{
   /**
    * Note the double underscore in done__supervisor. The getter and setter repeat it
    * (getDone__supervisor), so any code that refers to them by name must use it too.
    */
   String contact_no,owner_name,retailer_id,shop_name,total_visits,visit_count,done_by_user,done__supervisor;
   /**
    * Takes contact_no first and done__supervisor last. All eight parameters are Strings, so a
    * swapped argument still compiles.
    */
   public New_Outlet_visit_Report_Model(String contact_no, String owner_name, String retailer_id, String shop_name, String total_visits, String visit_count, String done_by_user, String done__supervisor) {
      this.contact_no = contact_no;
      this.owner_name = owner_name;
      this.retailer_id = retailer_id;
      this.shop_name = shop_name;
      this.total_visits = total_visits;
      this.visit_count = visit_count;
      this.done_by_user = done_by_user;
      this.done__supervisor = done__supervisor;
   }

   public String getContact_no() {
      return contact_no;
   }

   public void setContact_no(String contact_no) {
      this.contact_no = contact_no;
   }

   public String getOwner_name() {
      return owner_name;
   }

   public void setOwner_name(String owner_name) {
      this.owner_name = owner_name;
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

   public String getTotal_visits() {
      return total_visits;
   }

   public void setTotal_visits(String total_visits) {
      this.total_visits = total_visits;
   }

   public String getVisit_count() {
      return visit_count;
   }

   public void setVisit_count(String visit_count) {
      this.visit_count = visit_count;
   }

   public String getDone_by_user() {
      return done_by_user;
   }

   public void setDone_by_user(String done_by_user) {
      this.done_by_user = done_by_user;
   }

   public String getDone__supervisor() {
      return done__supervisor;
   }

   public void setDone__supervisor(String done__supervisor) {
      this.done__supervisor = done__supervisor;
   }

   @Override
   public String toString() {
      // Lists the fields in a different order from the constructor, starting with retailer_id,
      // shop_name and owner_name; a null value prints as 'null'.
      return "New_Outlet_visit_Report_Model{" +
              "retailer_id='" + retailer_id + '\'' +
              ", shop_name='" + shop_name + '\'' +
              ", owner_name='" + owner_name + '\'' +
              ", contact_no='" + contact_no + '\'' +
              ", visit_count='" + visit_count + '\'' +
              ", total_visits='" + total_visits + '\'' +
              ", done_by_user='" + done_by_user + '\'' +
              ", done__supervisor='" + done__supervisor + '\'' +
              '}';
   }
}
