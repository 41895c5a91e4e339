/*
 * An abstract event holder with a shared protobuf encoder built from ActivityPauseEvent's
 * configuration; its private constructor permits only nested subclasses.
 */
package o;

import com.google.firebase.encoders.proto.ProtobufEncoder;

public abstract class ShareFacebookEvent {
    public static final ProtobufEncoder ENCODER = ProtobufEncoder.builder().configureWith(ActivityPauseEvent.ENCODER_CONFIG).build();

    private ShareFacebookEvent() {
    }

    public abstract RedeemCouponCodeEventResponse getEvent();
}
