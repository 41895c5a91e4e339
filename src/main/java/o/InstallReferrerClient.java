/*
 * Opens a File as a Data object through a pluggable e1 opener, which names the Data class, opens a
 * file and closes what it opened. The nested asBinder and asInterface factories fix the opener to
 * a ParcelFileDescriptor or a FileInputStream. A factory's asInterface returns a new
 * InstallReferrerClient sharing that opener, and the client's onTransact pairs a key built from
 * the file with a getDefaultImpl fetcher. The fetcher opens the file only when its asBinder runs
 * and closes it in e1, so nothing is closed unless asBinder ran first.
 */
package o;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class InstallReferrerClient<Data> implements appUpdateChecksCounter<File, Data> {
    private final e1<Data> onTransact;

    public static final class asBinder extends onTransact<ParcelFileDescriptor> {
        public asBinder() {
            super(new e1() {
                @Override // o.InstallReferrerClient.e1
                public final Class<ParcelFileDescriptor> getDefaultImpl() {
                    return ParcelFileDescriptor.class;
                }

                @Override // o.InstallReferrerClient.e1
                public final Object e1(File file) throws FileNotFoundException {
                    return ParcelFileDescriptor.open(file, 268435456);
                }

                @Override // o.InstallReferrerClient.e1
                public final void asInterface(Object obj) throws IOException {
                    ((ParcelFileDescriptor) obj).close();
                }
            });
        }
    }

    public static final class asInterface extends onTransact<InputStream> {
        public asInterface() {
            super(new e1() {
                @Override // o.InstallReferrerClient.e1
                public final Class<InputStream> getDefaultImpl() {
                    return InputStream.class;
                }

                @Override // o.InstallReferrerClient.e1
                public final Object e1(File file) throws FileNotFoundException {
                    return new FileInputStream(file);
                }

                @Override // o.InstallReferrerClient.e1
                public final void asInterface(Object obj) throws IOException {
                    ((InputStream) obj).close();
                }
            });
        }
    }

    /**
     * The registry argument is ignored; every call yields a new client around the same opener.
     */
    public static class onTransact<Data> implements areStatisticsSentToBranch<File, Data> {
        private final e1<Data> asInterface;

        @Override // o.areStatisticsSentToBranch
        public final appUpdateChecksCounter<File, Data> asInterface(areBooksShareable registry) {
            return new InstallReferrerClient(this.asInterface);
        }

        public onTransact(e1<Data> fileOpener) {
            this.asInterface = fileOpener;
        }
    }

    /**
     * Keeps the opened object in onTransact so that e1 can close it later; getDefaultImpl has no
     * effect.
     */
    static final class getDefaultImpl<Data> implements unbind<Data> {
        private Data onTransact;
        private final File asBinder;
        private final e1<Data> e1;

        @Override // o.unbind
        public final void getDefaultImpl() {
        }

        getDefaultImpl(File file, e1<Data> fileOpener) {
            this.asBinder = file;
            this.e1 = fileOpener;
        }

        /**
         * On success the opened object goes to callback.e1. A FileNotFoundException goes to
         * callback.asInterface and leaves onTransact unchanged. The priority argument plays no
         * part.
         */
        @Override // o.unbind
        public final void asBinder(onExceptionSwallowed priority, unbind.asInterface<? super Data> callback) {
            try {
                Data opened = this.e1.e1(this.asBinder);
                this.onTransact = opened;
                callback.e1(opened);
            } catch (FileNotFoundException e) {
                callback.asInterface(e);
            }
        }

        @Override // o.unbind
        public final void e1() {
            // If nothing was opened, for instance because the file was missing, the opener's close
            // is not called.
            Data current = this.onTransact;
            if (current != null) {
                try {
                    this.e1.asInterface(current);
                } catch (IOException unused) {
                    // a failure while closing is ignored
                }
            }
        }

        @Override // o.unbind
        public final Class<Data> asBinder() {
            return this.e1.getDefaultImpl();
        }

        /**
         * Marks the data as coming from local storage.
         */
        @Override // o.unbind
        public final DataSource onTransact() {
            return DataSource.LOCAL;
        }
    }

    public interface e1<Data> {
        void asInterface(Data data) throws IOException;

        Data e1(File file) throws FileNotFoundException;

        Class<Data> getDefaultImpl();
    }

    @Override // o.appUpdateChecksCounter
    public final appUpdateChecksCounter.asInterface<Data> onTransact(File model, int i, int j, hasDefaultId options) {
        File file = model;
        return new appUpdateChecksCounter.asInterface<>(new askForRequiredPermissions(file), new getDefaultImpl(file, this.onTransact));
    }

    @Override // o.appUpdateChecksCounter
    public final boolean asBinder(File file) {
        return true;
    }

    public InstallReferrerClient(e1<Data> fileOpener) {
        this.onTransact = fileOpener;
    }
}
