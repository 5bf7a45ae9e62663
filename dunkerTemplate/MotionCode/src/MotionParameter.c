#include "MotionParameter.h"

void MotionParameterInit(void)
{
	/* Set the motion parameters here. */
}
