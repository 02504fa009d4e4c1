/*
 * Builds a fixed map from five report category names to their child report titles, for use in an
 * expandable list. Header names are collected first and then used as keys by position, so each
 * child list is tied to an index. The attendance and target categories map to empty lists. Each
 * call returns a new HashMap, which does not keep insertion order.
 */
package brasania.lazzaso.Expand_report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpandableListDataPump
{
    public static HashMap<String, List<String>> getData()
    {
        ArrayList<String> header=new ArrayList<>();
        // i runs from 0 to 5, but i == 0 adds nothing, so header ends up with five entries and
        // header.get(0) is "Beat".
        for(int i=0;i<6;i++)
        {
            if(i==1)
                header.add("Beat");
            if(i==2)
                header.add("Outlet");
            if(i==3)
                header.add("Distributor");
            if(i==4)
                header.add("Attandance_Log");
            if(i==5)
                header.add("Target");
        }

        List<String> beat = new ArrayList<String>();
        beat.add("Plan For Day");
        beat.add("Plan vs. Actual (Not visited – Today/Month)");

        List<String> distributor = new ArrayList<String>();
        distributor.add("Order Booking");
        distributor.add("Pending Orders");

        List<String> outlet = new ArrayList<String>();
        outlet.add("Daily Activity");
        outlet.add("Daily Order Booking");
        outlet.add("Monthly Order Booking");
        outlet.add("Order Booking Outlet Wise");
        outlet.add("Zero Order booking");
        outlet.add("Pending Orders");
        outlet.add("OB  MTD vs. LMTD");
        outlet.add("Order Booking/ Achievement MOM");
        outlet.add("Cancelled Order (Outlet wise)");

        List<String> attandance = new ArrayList<String>();

        List<String> target = new ArrayList<String>();

        HashMap<String,List<String>> expandableListDetail= new HashMap<>();

        // The keys are taken by index, so reordering the if chain above would pair names with the
        // wrong lists; for example, swapping the i==1 and i==2 cases would key the outlet list
        // under "Beat".
        expandableListDetail.put(header.get(0),beat);

        expandableListDetail.put(header.get(1),outlet);

        expandableListDetail.put(header.get(2),distributor);

        expandableListDetail.put(header.get(3),attandance);

        expandableListDetail.put(header.get(4),target);

        return expandableListDetail;
    }
}
