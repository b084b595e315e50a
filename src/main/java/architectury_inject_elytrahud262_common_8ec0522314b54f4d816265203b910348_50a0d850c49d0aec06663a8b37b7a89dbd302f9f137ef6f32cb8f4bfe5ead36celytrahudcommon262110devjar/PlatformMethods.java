/*
 * Returns the fixed loader target name "neoforge" from one static method, with no state.
 */
package architectury_inject_elytrahud262_common_8ec0522314b54f4d816265203b910348_50a0d850c49d0aec06663a8b37b7a89dbd302f9f137ef6f32cb8f4bfe5ead36celytrahudcommon262110devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
