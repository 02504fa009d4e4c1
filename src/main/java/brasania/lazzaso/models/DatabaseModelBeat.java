/*
 * Holds one beat entry as four private Strings: brandid, beat ID, beat name and region ID. It is
 * built through the four-argument constructor or through setters after the empty one.
 */
package brasania.lazzaso.models;

public class DatabaseModelBeat {

    /**
     * These fields are private, so outside code reads and writes them only through the accessors.
     */
    private String brandid;
    private String beatID;
    private String beatName;
    private String regionId;


    public DatabaseModelBeat() {
    }

    public DatabaseModelBeat(String brandid,String beatID, String beatName, String regionId) {
        this.brandid=brandid;
        this.beatID = beatID;
        this.beatName = beatName;
        this.regionId = regionId;
    }

    /**
     * The brandid accessors are named getbrandid and setbrandid in lower case, unlike the other
     * accessors, so callers must use that exact spelling.
     */
    public String getbrandid() {
        return brandid;
    }

    public void setbrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getBeatID() {
        return beatID;
    }

    public void setBeatID(String beatID) {
        this.beatID = beatID;
    }

    public String getBeatName() {
        return beatName;
    }

    public void setBeatName(String beatName) {
        this.beatName = beatName;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    @Override
    public String toString() {
        return "DatabaseModelBeat{" +
                "brandid='" + brandid + '\'' +
                ", beatID='" + beatID + '\'' +
                ", beatName='" + beatName + '\'' +
                ", regionId='" + regionId + '\'' +
                '}';
    }
}
