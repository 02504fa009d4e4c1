package brasania.lazzaso.models;

import java.util.ArrayList;

/**
 * One person of the attendance report, filled by Gson from the response's data array: the field
 * names are the JSON keys.
 */
public class AttendanceLogModel {

    String name;
    String mdn;
    ArrayList<Details> data;

    public String getName() {
        return name;
    }

    public String getMdn() {
        return mdn;
    }

    public ArrayList<Details> getData() {
        return data;
    }

    /**
     * One day of that person: the day (yyyy-MM-dd) and the start and end times.
     */
    public static class Details {

        String day;
        String start;
        String end;

        public String getDay() {
            return day;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }
    }
}
