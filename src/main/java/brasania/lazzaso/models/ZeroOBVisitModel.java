package brasania.lazzaso.models;

/**
 * A zero order booking visit to a retailer: the same record as an order booking visit
 * (VisitModel), saved to its own table.
 */
public class ZeroOBVisitModel extends VisitModel {

    public ZeroOBVisitModel(String brandid, String retailerId, String retailerName, String retailerNumber, String latitude,
            String longitude, String visitDate, String feedback, String remarks, String isVerified) {
        super(brandid, retailerId, retailerName, retailerNumber, latitude, longitude, visitDate, feedback, remarks,
                isVerified);
    }
}
