"""Debug script for the MotionCode program."""


def main():
    print("MotionCode debug")


if __name__ == "__main__":
    main()
