/*
 * Holds one modern trade entry as three Strings, mid, moderntradenames and oulettypeid, which can
 * be set through either constructor or the setters.
 */
package brasania.lazzaso.models;

public class Moderntrade_Model {
    /**
     * Fields are package-private, so other classes in this package can read or write them
     * directly.
     */
    String mid;
    String moderntradenames;

    @Override
    public String toString() {
        return "Moderntrade_Model{" +
                "mid='" + mid + '\'' +
                ", moderntradenames='" + moderntradenames + '\'' +
                ", oulettypeid='" + oulettypeid + '\'' +
                '}';
    }

    /**
     * Declared after toString, which has no effect, and it starts null like the other two.
     */
    String oulettypeid;
    public Moderntrade_Model(){

    }

    public Moderntrade_Model(String mid, String moderntradenames, String oulettypeid) {
        this.mid = mid;
        this.moderntradenames = moderntradenames;
        this.oulettypeid = oulettypeid;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getModerntradenames() {
        return moderntradenames;
    }

    public void setModerntradenames(String moderntradenames) {
        this.moderntradenames = moderntradenames;
    }

    public String getOulettypeid() {
        return oulettypeid;
    }

    public void setOulettypeid(String oulettypeid) {
        this.oulettypeid = oulettypeid;
    }
}
