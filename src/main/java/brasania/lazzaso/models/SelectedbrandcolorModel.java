package brasania.lazzaso.models;

/**
 * Holds five text settings: selectedbrand, selectedbrandname, selectedbrandlogo, selectedappcolor
 * and selectedappbuttoncolor. They are set together through the constructor or one by one through
 * setters, and read back through getters; toString prints all five.
 */
public class SelectedbrandcolorModel {


    String selectedbrand;
    String selectedbrandname;
    /**
     * Kept as an opaque string; nothing here loads, checks or decodes the logo value.
     */
    String selectedbrandlogo;
    /**
     * Both colour fields are plain strings with no format check here, so a malformed value is
     * stored as given and only fails where it is later parsed.
     */
    String selectedappcolor;
    String selectedappbuttoncolor;

    public SelectedbrandcolorModel() {
    }

    /**
     * Five String parameters in field order; swapping the two colour arguments still compiles.
     */
    public SelectedbrandcolorModel(String selectedbrand, String selectedbrandname, String selectedbrandlogo, String selectedappcolor, String selectedappbuttoncolor) {
        this.selectedbrand = selectedbrand;
        this.selectedbrandname = selectedbrandname;
        this.selectedbrandlogo = selectedbrandlogo;
        this.selectedappcolor = selectedappcolor;
        this.selectedappbuttoncolor = selectedappbuttoncolor;
    }

    public String getSelectedbrand() {
        return selectedbrand;
    }

    public void setSelectedbrand(String selectedbrand) {
        this.selectedbrand = selectedbrand;
    }

    public String getSelectedbrandname() {
        return selectedbrandname;
    }

    public void setSelectedbrandname(String selectedbrandname) {
        this.selectedbrandname = selectedbrandname;
    }

    public String getSelectedbrandlogo() {
        return selectedbrandlogo;
    }

    public void setSelectedbrandlogo(String selectedbrandlogo) {
        this.selectedbrandlogo = selectedbrandlogo;
    }

    public String getSelectedappcolor() {
        return selectedappcolor;
    }

    public void setSelectedappcolor(String selectedappcolor) {
        this.selectedappcolor = selectedappcolor;
    }

    public String getSelectedappbuttoncolor() {
        return selectedappbuttoncolor;
    }

    public void setSelectedappbuttoncolor(String selectedappbuttoncolor) {
        this.selectedappbuttoncolor = selectedappbuttoncolor;
    }

    @Override
    public String toString() {
        return "SelectedbrandcolorModel{" +
                "selectedbrand='" + selectedbrand + '\'' +
                ", selectedbrandname='" + selectedbrandname + '\'' +
                ", selectedbrandlogo='" + selectedbrandlogo + '\'' +
                ", selectedappcolor='" + selectedappcolor + '\'' +
                ", selectedappbuttoncolor='" + selectedappbuttoncolor + '\'' +
                '}';
    }
}
