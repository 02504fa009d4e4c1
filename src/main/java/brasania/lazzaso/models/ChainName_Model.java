/*
 * Pairs a chain identifier with its name as two Strings, built through the two-argument
 * constructor or through the empty one plus setters.
 */
package brasania.lazzaso.models;

public class ChainName_Model {
    String chain_Id;
    String Chain_Name;

    public ChainName_Model(String chain_Id, String chain_Name) {
        this.chain_Id = chain_Id;
        // No this prefix is needed here because the field Chain_Name differs in case from the
        // parameter chain_Name.
        Chain_Name = chain_Name;
    }

    public ChainName_Model() {
    }

    public String getChain_Id() {
        return chain_Id;
    }

    public void setChain_Id(String chain_Id) {
        this.chain_Id = chain_Id;
    }

    public String getChain_Name() {
        return Chain_Name;
    }

    public void setChain_Name(String chain_Name) {
        Chain_Name = chain_Name;
    }

    @Override
    public String toString() {
        return "ChainName_Model{" +
                "chain_Id='" + chain_Id + '\'' +
                ", Chain_Name='" + Chain_Name + '\'' +
                '}';
    }
}
