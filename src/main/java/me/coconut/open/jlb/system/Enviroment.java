package me.coconut.open.jlb.system;

/** The running application's name and section, and the system it runs on. */
public class Enviroment {
    public static class application {
        private static String name;
        private static String section;

        public static String getName() {
            return name;
        }

        public static void setName(String name) {
            application.name = name;
        }

        public static String getSection() {
            return section;
        }

        public static void setSection(String section) {
            application.section = section;
        }
    }

    public static class system {
        public static String getOS() {
            return System.getProperty("os.name");
        }
    }
}
