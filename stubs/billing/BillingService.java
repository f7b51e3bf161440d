// Stand-in for the app store's billing service: there is no store here, so no purchase is paid.
package billing;

public class BillingService {
  public boolean purchase(String productId, String flag) {
    return false;
  }
}
