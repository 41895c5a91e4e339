/*
 * When run, sends the stored request through the controller's RequestClient and delivers the reply
 * to a handler that parses it with ResponseMessages.parse.
 */
package o;

public final class ControllerRunnable implements Runnable {
    public final ListViewCompat controller;
    public final Requests.AudioAttributesCompatParcelizer request;

    @Override
    public final void run() {
        ListViewCompat controller = this.controller;
        Requests.AudioAttributesCompatParcelizer request = this.request;
        RequestClient client = controller.client;
        Consumer parser = (Consumer<ResponseMessage>) ResponseMessages::parse;
        // Each run builds its own handler, so repeated runs never share one.
        RequestClient.ResponseHandler handler = new ParsingResponseHandler(parser);
        // The callback forwards status, body and error unchanged to RequestClient.deliver together
        // with that handler.
        client.send(request, Integer.MIN_VALUE, 9,
                (status, body, error) -> RequestClient.deliver(handler, status, body, error));
    }

    public ControllerRunnable(ListViewCompat controller, Requests.AudioAttributesCompatParcelizer request) {
        this.controller = controller;
        this.request = request;
    }
}
