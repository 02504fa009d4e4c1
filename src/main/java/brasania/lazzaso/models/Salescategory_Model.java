/*
 * Holds one row of three text fields, salcatid, salcattypeid and salcat, set by constructor or
 * setters and listed in full by toString.
 */
package brasania.lazzaso.models;

public class Salescategory_Model {

    String salcatid;
    /**
     * Stored as text; nothing here checks it against salcatid or any other record.
     */
    String salcattypeid;
    String salcat;

    public Salescategory_Model() {
    }

    public Salescategory_Model(String salcatid, String salcattypeid, String salcat) {
        this.salcatid = salcatid;
        this.salcattypeid = salcattypeid;
        this.salcat = salcat;
    }

    public String getSalcatid() {
        return salcatid;
    }

    public void setSalcatid(String salcatid) {
        this.salcatid = salcatid;
    }

    public String getSalcattypeid() {
        return salcattypeid;
    }

    public void setSalcattypeid(String salcattypeid) {
        this.salcattypeid = salcattypeid;
    }

    public String getSalcat() {
        return salcat;
    }

    public void setSalcat(String salcat) {
        this.salcat = salcat;
    }

    @Override
    public String toString() {
        return "Salescategory_Model{" +
                "salcatid='" + salcatid + '\'' +
                ", salcattypeid='" + salcattypeid + '\'' +
                ", salcat='" + salcat + '\'' +
                '}';
    }
}
