package btc.free.get.crane;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "multu.crane.get.free.btc.permission.C2D_MESSAGE";
    }
}
