// Stand-in for the billing service: it never takes money (asks for card authentication, then refuses).
package backend;

import java.util.Locale;

/**
 * A first charge asks for authentication with a small page whose links report status=succeeded
 * or status=error (as StripeWebviewActivity reads them); a charge that comes back authenticated
 * is refused.
 */
public class UnpaidCardGateway implements CardGateway {
    private final String baseUrl;

    public UnpaidCardGateway(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public Result charge(State.Card card, double amount, String authentication) {
        if (authentication != null) return Result.refused("The card payment was declined");
        String link = baseUrl + "card_authentication?status=";
        return Result.authenticate("<html><body><h3>Confirm the payment</h3><p>"
                + String.format(Locale.US, "%.2f", amount) + " with " + card.brand + " ending " + card.last4 + "</p>"
                + "<p><a href=\"" + link + "succeeded\">Complete authentication</a></p>"
                + "<p><a href=\"" + link + "error\">Fail authentication</a></p></body></html>");
    }
}
