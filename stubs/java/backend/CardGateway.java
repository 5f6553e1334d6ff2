// Stand-in for the billing service: the one way the backend stand-in charges a card.
package backend;

/** Charges a card. stubs/ holds only UnpaidCardGateway; tests may hand Backend.gateway another. */
public interface CardGateway {
    /** authentication: the gateway_response the app sends after the card authentication page, or null on the first try. */
    Result charge(State.Card card, double amount, String authentication);

    final class Result {
        public final boolean paid;
        /** The card authentication page (HTML) when authentication is asked for. */
        public final String page;
        public final String message;

        private Result(boolean paid, String page, String message) {
            this.paid = paid;
            this.page = page;
            this.message = message;
        }

        public static Result paid() {
            return new Result(true, null, null);
        }

        public static Result authenticate(String page) {
            return new Result(false, page, "Card authentication is required");
        }

        public static Result refused(String message) {
            return new Result(false, null, message);
        }
    }
}
