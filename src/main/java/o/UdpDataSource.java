/*
 * Reads a UDP stream as a data source. open resolves the URI host and binds a datagram socket,
 * joining the group when the address is multicast. read hands each received packet out across as
 * many calls as the caller's buffer needs, and close leaves the group and releases the socket.
 * Calls run open, then read, then close: read relies on the socket that open sets, and
 * packetRemaining carries a partly consumed packet between reads. Progress goes to the base class
 * through transferInitializing, transferStarted, bytesTransferred and transferEnded.
 */
package o;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

public final class UdpDataSource extends BaseDataSource {
    public static final class UdpDataSourceException extends DataSourceException {
        public UdpDataSourceException(Throwable th, int errorCode) {
            super(th, errorCode);
        }
    }

    /**
     * Reused for every receive and backed by packetBuffer, so each new packet overwrites the bytes
     * of the previous one.
     */
    private final DatagramPacket packet;
    private final byte[] packetBuffer;
    /**
     * Unread bytes left in the last received packet; zero means the next read must receive a new
     * one.
     */
    private int packetRemaining;
    private Uri uri;
    private DatagramSocket socket;
    private MulticastSocket multicastSocket;
    private InetAddress address;
    /**
     * Set only after open succeeds, so close reports transferEnded once and not after a failed
     * open.
     */
    private boolean opened;
    private final int socketTimeoutMillis;

    public UdpDataSource() {
        this((byte) 0);
    }

    private UdpDataSource(byte b) {
        this(2000);
    }

    /**
     * Sizes are fixed here: 2000-byte packets and an 8000 ms receive timeout.
     * DatagramSocket.receive drops the part of a longer datagram that does not fit.
     */
    private UdpDataSource(int maxPacketSize) {
        super(true);
        socketTimeoutMillis = 8000;
        packetBuffer = new byte[2000];
        packet = new DatagramPacket(packetBuffer, 0, 2000);
    }

    @Override
    public final long open(DataSpec dataSpec) throws UdpDataSourceException {
        uri = dataSpec.uri;
        String host = uri.getHost();
        int port = uri.getPort();
        transferInitializing();
        try {
            address = InetAddress.getByName(host);
            // The socket is bound locally to this host and port, so it receives datagrams sent to
            // that address.
            InetSocketAddress localSocketAddress = new InetSocketAddress(address, port);
            // Multicast addresses need a socket that joins the group.
            if (address.isMulticastAddress()) {
                multicastSocket = new MulticastSocket(localSocketAddress);
                multicastSocket.joinGroup(address);
                socket = multicastSocket;
            } else {
                socket = new DatagramSocket(localSocketAddress);
            }
            // Limits each receive in read, so a silent sender raises a timeout error instead of
            // blocking forever.
            socket.setSoTimeout(socketTimeoutMillis);
        } catch (SecurityException e) {
            throw new UdpDataSourceException(e, 2006);
        } catch (IOException e) {
            throw new UdpDataSourceException(e, 2001);
        }
        opened = true;
        transferStarted(dataSpec);
        // The stream length is unknown.
        return -1L;
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) throws UdpDataSourceException {
        if (readLength == 0) {
            return 0;
        }
        // Receive a new packet once the current one is used up.
        if (packetRemaining == 0) {
            try {
                socket.receive(packet);
            } catch (SocketTimeoutException e) {
                throw new UdpDataSourceException(e, 2002);
            } catch (IOException e) {
                throw new UdpDataSourceException(e, 2001);
            }
            packetRemaining = packet.getLength();
            // Counted once per packet, when it arrives, not once per read call.
            bytesTransferred(packetRemaining);
        }
        // Example: for a 1200-byte packet read 500 bytes at a time, offsets are 0, 500 and 1000,
        // and the copies are 500, 500 and 200 bytes, after which packetRemaining is 0.
        int packetOffset = packet.getLength() - packetRemaining;
        int bytesToRead = Math.min(packetRemaining, readLength);
        System.arraycopy(packetBuffer, packetOffset, buffer, offset, bytesToRead);
        packetRemaining -= bytesToRead;
        return bytesToRead;
    }

    @Override
    public final Uri getUri() {
        return uri;
    }

    @Override
    public final void close() {
        uri = null;
        MulticastSocket currentMulticastSocket = multicastSocket;
        if (currentMulticastSocket != null) {
            try {
                // A failure to leave the group is ignored, so the socket below is still closed.
                currentMulticastSocket.leaveGroup(address);
            } catch (IOException e) {
            }
            multicastSocket = null;
        }
        DatagramSocket currentSocket = socket;
        if (currentSocket != null) {
            currentSocket.close();
            socket = null;
        }
        address = null;
        // Dropping leftover bytes means a reopened source starts with a fresh packet.
        packetRemaining = 0;
        if (opened) {
            opened = false;
            transferEnded();
        }
    }
}
